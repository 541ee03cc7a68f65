/*
 * Captures a server row's fields and, when invoked, builds a new Server from them and hands it to
 * the onCreate callback. Each invocation makes a fresh Server, so repeated clicks send distinct
 * objects.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import com.prilelor.uvnative.data.entity.server.Quality;
import com.prilelor.uvnative.data.entity.server.Server;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreateServerAction implements Function0 {
   public final String $localhost;
   public final boolean $online;
   public final String $serverName;
   public final Function1 $onCreate;
   public final boolean $premium;
   public final boolean $available;
   public final String $country;
   public final Quality $quality;

   public CreateServerAction(Function1 onCreate, String serverName, String localhost, boolean premium, boolean online, boolean available, String country, Quality quality) {
      this.$onCreate = onCreate;
      this.$serverName = serverName;
      this.$localhost = localhost;
      this.$premium = premium;
      this.$online = online;
      this.$available = available;
      this.$country = country;
      this.$quality = quality;
   }

   @Override
   public final Object invoke() {
      // The row's quality goes on with the server; the protocol list stays empty.
      Quality quality = this.$quality;
      // Argument order differs from this class's constructor: quality is passed before country
      // here. The two remaining string slots get empty strings, and the last two slots get false
      // and null.
      Server server = new Server(this.$serverName, this.$localhost, "", this.$premium, this.$online, this.$available, quality, this.$country, "", EmptyList.INSTANCE, false, null);
      Function1 onCreate = this.$onCreate;
      onCreate.invoke(server);
      return Unit.INSTANCE;
   }
}
