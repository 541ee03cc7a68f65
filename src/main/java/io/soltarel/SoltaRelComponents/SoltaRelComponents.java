package io.soltarel.SoltaRelComponents;

import go.Seq;

public abstract class SoltaRelComponents  {
	static {
		Seq.touch();
		_init();
	}
	
	private SoltaRelComponents() {} // uninstantiable
	
	// touch is called to initialize this package
	public static void touch() {}
	
	private static native void _init();
	
	public static native String getBuildNumber();
	public static native void initXrayEnv(String p0, String p1);
	public static native String libVersion();
	public static native long measureXrayOutboundDelay(String p0, String p1);
	public static native XrayController newXrayController(XrayCallbackHandler p0);
	public static native void setBuildNumber(String p0);
	public static native String xrayVersion();

	public static final class proxyXrayCallbackHandler implements Seq.Proxy, XrayCallbackHandler {
		private final int refnum;
		
		@Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
		
		/**
		 * Seq tracks the Go reference number from construction onward. incRefnum bumps it before
		 * handing it out.
		 */
		public proxyXrayCallbackHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
		
		public native long onEmitStatus(long p0, String p1);
		public native long shutdown();
		public native long startup();
	}
	
}
