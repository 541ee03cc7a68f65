/*
 * Callbacks a native controller uses to report status and startup and shutdown.
 */
package io.soltarel.SoltaRelComponents;

public interface XrayCallbackHandler {
	long onEmitStatus(long p0, String p1);
	long shutdown();
	long startup();
}
