/*
 * Holds the user's name, e-mail, phone and consent as data-binding observables and converts them
 * to and from the UserSettings domain object. A single shared callback turns every change of the
 * four text fields or the accepted flag into a true value on propertyChangedEventPublisher, so a
 * listener learns that the form changed but not which field changed.
 */
package de.brirevio.radioapp.settings.model.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.brirevio.radioapp.domain.model.settings.UserSettings

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class UserSettingsModel : BaseObservable() {

    /**
     * A PublishSubject delivers only the changes that happen after a listener subscribes; nothing
     * is replayed.
     */
    val propertyChangedEventPublisher: Subject<Boolean> = PublishSubject.create()

    val firstNameObservable = ObservableField<String>()
    val lastNameObservable = ObservableField<String>()
    val eMailObservable = ObservableField<String>()
    val phoneNumberObservable = ObservableField<String>()

    /**
     * dataPrivacyError has no callback attached, so setting it never emits on the publisher.
     */
    val accepted = ObservableBoolean(false)
    val dataPrivacyError = ObservableBoolean(false)

    /**
     * Shared by all watched fields; it ignores sender and propertyId and always emits true.
     */
    private val onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            propertyChangedEventPublisher.onNext(true)
        }
    }

    init {
        firstNameObservable.addOnPropertyChangedCallback(onPropertyChangedCallback)
        lastNameObservable.addOnPropertyChangedCallback(onPropertyChangedCallback)
        eMailObservable.addOnPropertyChangedCallback(onPropertyChangedCallback)
        phoneNumberObservable.addOnPropertyChangedCallback(onPropertyChangedCallback)
        accepted.addOnPropertyChangedCallback(onPropertyChangedCallback)
    }

    fun toUserSettings() = UserSettings(
        firstName = getOrDefault(firstNameObservable),
        lastName = getOrDefault(lastNameObservable),
        mailAddress = getOrDefault(eMailObservable),
        phoneNumber = getOrDefault(phoneNumberObservable),
        accepted = accepted.get()
    )

    /**
     * Each set emits on the publisher only when the value actually changes, so clearing a form
     * that is already empty sends nothing.
     */
    fun clear() {
        firstNameObservable.set("")
        lastNameObservable.set("")
        eMailObservable.set("")
        phoneNumberObservable.set("")
        accepted.set(false)
    }

    /**
     * Both a null field and a field that holds null give an empty string.
     */
    private fun getOrDefault(observableField: ObservableField<String>?): String {
        return observableField?.get() ?: ""
    }

    companion object {
        /**
         * The callbacks are registered in init before apply runs, so these sets do emit, but no
         * one can have subscribed yet and the PublishSubject drops them.
         */
        fun fromSettings(settings: UserSettings) = UserSettingsModel().apply {
            firstNameObservable.set(settings.firstName)
            lastNameObservable.set(settings.lastName)
            eMailObservable.set(settings.mailAddress)
            phoneNumberObservable.set(settings.phoneNumber)
            accepted.set(settings.accepted)
        }
    }
}
