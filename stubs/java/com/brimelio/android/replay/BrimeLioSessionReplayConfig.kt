// Stand-in for the BrimeLio session replay options (com.brimelio.android.replay), which no registry serves: the
// options the app sets. This stand-in records no sessions.
package com.brimelio.android.replay

class BrimeLioSessionReplayConfig {
    var maskAllTextInputs: Boolean = true
    var maskAllImages: Boolean = true
    var captureLogcat: Boolean = true
}
