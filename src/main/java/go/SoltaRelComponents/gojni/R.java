package go.SoltaRelComponents.gojni;

public final class R {

    private R() { }
}
