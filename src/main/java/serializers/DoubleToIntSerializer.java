/*
 * Gson serializer that writes a Double as an integer JSON number. The cast truncates toward zero,
 * so 3.9 becomes 3 and -2.7 becomes -2.
 */
package serializers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.prilelor.uvnative.services.vpn.util.JsonUtil;

import java.lang.reflect.Type;

public final class DoubleToIntSerializer implements JsonSerializer<Double> {
    @Override
    public final JsonElement serialize(Double d, Type type, JsonSerializationContext jsonSerializationContext) {
        Double d2 = d;
        Gson gson = JsonUtil.gson;
        // A null Double is passed on as a null Integer instead of being cast.
        return new JsonPrimitive(d2 != null ? Integer.valueOf((int) d2.doubleValue()) : null);
    }
}
