/*
 * A MediatorLiveData that reports the default m until a source is set, and after that reports n
 * applied to that source's current value. Switching sources with o() detaches the old one and
 * registers the new one through super.addSource, because the public addSource is blocked.
 */
package androidx.camera.core.impl.utils

import androidx.arch.core.util.Function
import androidx.camera.core.impl.j
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

open class MappingRedirectableLiveData<I, O>(
    val m: O,
    val n: Function<I, O>,
) : MediatorLiveData<O>() {
    
    /**
     * The current source. While it is null, getValue returns m.
     */
    var o: LiveData<out I?>? = null
    
    // Returns the default value while no source is set, otherwise the mapped value of the source.
    final override fun getValue(): O? {
        val currentSource = o ?: return m
        return n.apply(currentSource.getValue())
    }
    
    // Sources are only changed through o().
    final override fun <S> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException()
    }
    
    fun o(liveDataSource: LiveData<out I?>) {
        o?.let { previous ->
            removeSource(previous)
        }
        o = liveDataSource
        // o already points at the new source, so getValue maps the new source even before the
        // observer is attached through Threads.c.
        Threads.c { n(liveDataSource) }
    }
    
    private fun n(liveDataSource: LiveData<out I?>) {
        // Every source change posts the freshly mapped getValue(), not the value that the source
        // emitted.
        val onChangedAction: (Any?) -> Unit = {
            this@MappingRedirectableLiveData.postValue(getValue())
        }
        super.addSource(liveDataSource, j(onChangedAction, 1))
    }
}
