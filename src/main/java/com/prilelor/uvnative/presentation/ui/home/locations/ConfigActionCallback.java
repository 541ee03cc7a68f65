/*
 * Turns a click into a call on one callback about one own config, and the variant decides what the
 * callback receives. Variant 0 passes the config object itself, while the other variants wrap its
 * guid in a test or delete event.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfigActionCallback implements Function0 {
   // 0: pass the config, 1: test it, otherwise delete it.
   public final int variant;
   /**
    * The callback is untyped so the same slot can take either the raw OwnConfig or a
    * MyConfigsEvent; the receiver must handle whichever type its variant sends.
    */
   public final Function1 callback;
   public final OwnConfig config;

   public ConfigActionCallback(Function1 callback, OwnConfig config, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
         case 0:
            this.callback.invoke(this.config);
            break;
         case 1:
            MyConfigsEvent.OnTestConfig testEvent = new MyConfigsEvent.OnTestConfig(this.config.getGuid());
            this.callback.invoke(testEvent);
            break;
         default:
            MyConfigsEvent.OnDeleteConfig deleteEvent = new MyConfigsEvent.OnDeleteConfig(this.config.getGuid());
            this.callback.invoke(deleteEvent);
      }

      return Unit.INSTANCE;
   }
}
