/*
 * Adapts the scanner to the AndroidX activity-result API: a turns a ScanOptions into the Intent
 * that launches the capture activity, and c turns the returned Intent and result code back into a
 * ScanIntentResult. The launch side reads three parts of the options: the target class (c), the
 * format list (b) and the extras map (a). The result side reads a fixed set of SCAN_RESULT extras.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScanContract extends ActivityResultContract<ScanOptions, ScanIntentResult> {
  @Override
  public final Intent a(Context context, ScanOptions scanOptions) {
    // A missing target class is written back into the options as CaptureActivity, so the same
    // options object keeps that default on later launches.
    if (scanOptions.c == null) {
      scanOptions.c = CaptureActivity.class;
    }
    Class activityClass = scanOptions.c;
    Intent intent = new Intent(context, activityClass);
    intent.setAction("com.google.zxing.client.android.SCAN");
    if (scanOptions.b != null) {
      // Desired formats are passed as one comma-separated list
      StringBuilder builder = new StringBuilder();
      // Formats are joined with no spaces, e.g. [QR_CODE, EAN_13] gives "QR_CODE,EAN_13"; a comma
      // goes before every item but the first.
      for (String format : (List<String>) scanOptions.b) {
        if (builder.length() > 0) {
          builder.append(',');
        }
        builder.append(format);
      }
      intent.putExtra("SCAN_FORMATS", builder.toString());
    }
    // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
    intent.addFlags(67108864);
    intent.addFlags(524288);
    // Each option is stored with the putExtra overload that matches its runtime type, so the
    // capture activity can read it back with the matching typed getter.
    for (Map.Entry entry : (Set<Map.Entry>) scanOptions.a.entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      if (value instanceof Integer) {
        intent.putExtra(key, (Integer) value);
        continue;
      }
      if (value instanceof Long) {
        intent.putExtra(key, (Long) value);
        continue;
      }
      if (value instanceof Boolean) {
        intent.putExtra(key, (Boolean) value);
        continue;
      }
      if (value instanceof Double) {
        intent.putExtra(key, (Double) value);
        continue;
      }
      if (value instanceof Float) {
        intent.putExtra(key, (Float) value);
        continue;
      }
      if (value instanceof Bundle) {
        intent.putExtra(key, (Bundle) value);
        continue;
      }
      if (value instanceof int[]) {
        intent.putExtra(key, (int[]) value);
        continue;
      }
      if (value instanceof long[]) {
        intent.putExtra(key, (long[]) value);
        continue;
      }
      if (value instanceof boolean[]) {
        intent.putExtra(key, (boolean[]) value);
        continue;
      }
      if (value instanceof double[]) {
        intent.putExtra(key, (double[]) value);
        continue;
      }
      if (value instanceof float[]) {
        intent.putExtra(key, (float[]) value);
        continue;
      }
      if (value instanceof String[]) {
        intent.putExtra(key, (String[]) value);
        continue;
      }
      // Any type not matched above, such as a String or a Character, is stored as its toString
      // text.
      intent.putExtra(key, value.toString());
    }
    return intent;
  }

  @Override
  public final ScanIntentResult c(Intent intent, int resultCode) {
    // -1 is Activity.RESULT_OK; any other code, including a cancel, yields a result whose six scan
    // fields are all null but which still carries the returned intent.
    if (resultCode == -1) {
      String contents = intent.getStringExtra("SCAN_RESULT");
      String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
      byte[] rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES");
      // Integer.MIN_VALUE marks an absent orientation extra and is mapped to null, so a real
      // orientation of 0 stays distinct from no orientation.
      int orientationExtra = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
      Integer orientation = orientationExtra == Integer.MIN_VALUE ? null : Integer.valueOf(orientationExtra);
      String errorCorrectionLevel = intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
      String imagePath = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
      return new ScanIntentResult(contents, formatName, rawBytes, orientation, errorCorrectionLevel, imagePath,
          intent);
    }
    return new ScanIntentResult(null, null, null, null, null, null, intent);
  }
}
