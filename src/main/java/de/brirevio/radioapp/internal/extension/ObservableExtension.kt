/*
 * Exposes a TextView's text as an Observable of strings. The returned object is both the
 * Observable and a TextWatcher registered on the view, so each onTextChanged pushes the current
 * text into a PublishSubject that subscribers join. A PublishSubject replays nothing, so
 * subscribers see only edits made after they subscribe, and a null CharSequence arrives as the
 * string "null".
 */
package de.brirevio.radioapp.internal.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

fun <T : TextView> T.observeTextChanges(): Observable<String> =
    object : Observable<String>(), TextWatcher {

        private val textChangedSubject = PublishSubject.create<String>()

        override fun subscribeActual(observer: Observer<in String>) {
            textChangedSubject.onErrorReturnItem("").subscribe(observer)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textChangedSubject.onNext(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
    }.also(::addTextChangedListener)
