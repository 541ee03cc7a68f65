/*
 * Supplies, as a Function0, the largest intrinsic value among the paragraphs held in
 * MultiParagraphIntrinsics.e, boxed as a Float. Kind 0 reads each paragraph's a.c(), and any other
 * kind reads a.i.c(). Both scan the list once from the first element and return 0 when it is
 * empty.
 */
package androidx.compose.ui.text;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
   // selects which intrinsic value is measured
   public final int a;
   /**
    * Source of the paragraph list e; it is read at each invoke, so later changes to the list show
    * up in the result.
    */
   public final MultiParagraphIntrinsics b;

   public c_2(MultiParagraphIntrinsics intrinsics, int kind) {
      this.a = kind;
      this.b = intrinsics;
   }

   @Override
   public final Object invoke() {
      switch (this.a) {
         case 0: {
            // paragraph with the largest value, 0 when there are none
            ArrayList infos = this.b.e;
            Object largest;
            if (infos.isEmpty()) {
               largest = null;
            } else {
               largest = infos.get(0);
               float maxValue = ((ParagraphIntrinsicInfo)largest).a.c();
               int lastIndex = CollectionsKt.getLastIndex(infos);
               int index = 1;
               if (1 <= lastIndex) {
                  while(true) {
                     Object candidate = infos.get(index);
                     float value = ((ParagraphIntrinsicInfo)candidate).a.c();
                     // Float.compare below 0 means the candidate is strictly larger, so ties keep
                     // the earlier paragraph: for values 3, 7, 7 the second paragraph wins and 7
                     // is returned. Float.compare also ranks NaN above every number, so a NaN
                     // value would be chosen.
                     if (Float.compare(maxValue, value) < 0) {
                        largest = candidate;
                        maxValue = value;
                     }
                     if (index == lastIndex) {
                        break;
                     }
                     ++index;
                  }
               }
            }
            ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo)largest;
            // The value is read again from the chosen paragraph instead of reusing maxValue; with
            // no paragraphs info is null and 0.0 is returned.
            return info != null ? info.a.c() : 0.0F;
         }
         default: {
            // Same scan as kind 0, but each value comes from a.i.c(), so any kind other than 0
            // lands here.
            ArrayList infos = this.b.e;
            Object largest;
            if (infos.isEmpty()) {
               largest = null;
            } else {
               largest = infos.get(0);
               float maxValue = ((ParagraphIntrinsicInfo)largest).a.i.c();
               int lastIndex = CollectionsKt.getLastIndex(infos);
               int index = 1;
               if (1 <= lastIndex) {
                  while(true) {
                     Object candidate = infos.get(index);
                     float value = ((ParagraphIntrinsicInfo)candidate).a.i.c();
                     if (Float.compare(maxValue, value) < 0) {
                        largest = candidate;
                        maxValue = value;
                     }
                     if (index == lastIndex) {
                        break;
                     }
                     ++index;
                  }
               }
            }
            ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo)largest;
            return info != null ? info.a.i.c() : 0.0F;
         }
      }
   }
}
