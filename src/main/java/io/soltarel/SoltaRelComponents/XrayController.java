/*
 * Java handle to a native controller, identified only by its reference number. Loading the class
 * calls SoltaRelComponents.touch, so the package bindings are initialized before any controller
 * exists. One constructor asks the native side to create a controller for a callback handler; the
 * other wraps a number that already exists. Both register the handle with Seq. Every operation
 * looks up the native controller by refnum on each call.
 */
package io.soltarel.SoltaRelComponents;

import go.Seq;

import java.util.Arrays;

public final class XrayController implements Seq.Proxy {
	private final int refnum;
	
	static {
		SoltaRelComponents.touch();
	}
	
	/**
	 * Creates a new native controller and keeps its reference number; the int constructor below
	 * instead adopts an existing one.
	 */
	public XrayController(XrayCallbackHandler p0) { this.refnum = __NewXrayController(p0); Seq.trackGoRef(refnum, this); }
	
	private static int __NewXrayController(XrayCallbackHandler p0) { return go.SoltaRelComponents.XrayCore.newController(p0); }
	
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof XrayController)) {
			return false;
		}
		XrayController that = (XrayController)o;
		return true;
	}
	
	@Override public int hashCode() {
		// Hashing an empty array always gives 1, so every instance has the same hash code.
		return Arrays.hashCode(new Object[] {});
	}

    public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
    }
	
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("XrayController").append("{");
		// Produces the text "XrayController{}", since no fields are printed.
		return b.append("}").toString();
	}

    public XrayController(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
	
	public boolean isRunning() { return go.SoltaRelComponents.XrayCore.controller(refnum).isRunning(); }
	public long measureDelay(String p0) { return go.SoltaRelComponents.XrayCore.controller(refnum).measureDelay(p0); }
	public long queryStats(String p0, String p1) { return go.SoltaRelComponents.XrayCore.controller(refnum).queryStats(p0, p1); }
	public void startLoop(String p0, long p1) { go.SoltaRelComponents.XrayCore.controller(refnum).startLoop(p0, p1); }
	public void stopLoop() { go.SoltaRelComponents.XrayCore.controller(refnum).stopLoop(); }
	
}
