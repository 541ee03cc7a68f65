/*
 * Java entry point to a natively bound package. Class initialization first runs Seq.touch and then
 * the native init, so any first use of a static method here sets up the bindings. Each static
 * method forwards to XrayCore. newXrayController wraps the reference number returned by the native
 * side in an XrayController.
 */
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
	
	private static void _init() { go.SoltaRelComponents.XrayCore.init(); }
	
	public static String getBuildNumber() { return go.SoltaRelComponents.XrayCore.getBuildNumber(); }
	public static void initXrayEnv(String p0, String p1) { go.SoltaRelComponents.XrayCore.initXrayEnv(p0, p1); }
	public static String libVersion() { return go.SoltaRelComponents.XrayCore.libVersion(); }
	public static long measureXrayOutboundDelay(String p0, String p1) { return go.SoltaRelComponents.XrayCore.measureOutboundDelay(p0, p1); }
	/**
	 * newController returns an int reference, so the int constructor of XrayController is used and
	 * no second native controller is created.
	 */
	public static XrayController newXrayController(XrayCallbackHandler p0) { return new XrayController(go.SoltaRelComponents.XrayCore.newController(p0)); }
	public static void setBuildNumber(String p0) { go.SoltaRelComponents.XrayCore.setBuildNumber(p0); }
	public static String xrayVersion() { return go.SoltaRelComponents.XrayCore.xrayVersion(); }

	/**
	 * Java side of a callback object tracked by reference number: the constructor registers it
	 * with Seq, and incRefnum bumps the count before the number is handed out.
	 */
	public static final class proxyXrayCallbackHandler implements Seq.Proxy, XrayCallbackHandler {
		private final int refnum;
		
		@Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
		
		public proxyXrayCallbackHandler(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
		
		/**
		 * These three callbacks have native implementations.
		 */
		public native long onEmitStatus(long p0, String p1);
		public native long shutdown();
		public native long startup();
	}
	
}
