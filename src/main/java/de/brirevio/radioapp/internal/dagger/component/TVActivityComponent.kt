/*
 * Lists injection targets for the TV screens: activities, fragments and a row presenter. It has no
 * Dagger annotations itself. Dagger implements these methods in ActivityComponent, which inherits
 * them through DeviceActivityComponent.
 */
package de.brirevio.radioapp.internal.dagger.component

import de.brirevio.radioapp.tv.TVActivity
import de.brirevio.radioapp.tv.TVFragment
import de.brirevio.radioapp.tv.TVPlaylistFragment
import de.brirevio.radioapp.tv.TVSettingsFirstStepFragment
import de.brirevio.radioapp.tv.TVTextDetailActivity
import de.brirevio.radioapp.tv.TvNewsActivity
import de.brirevio.radioapp.tv.TvNewsDetailFragment
import de.brirevio.radioapp.tv.TvNewsFragment
import de.brirevio.radioapp.tv.presenter.MainRowPresenter

interface TVActivityComponent {

    // Activities
    fun inject(activity: TVActivity)

    // Fragments
    fun inject(fragment: TVFragment)
    fun inject(fragment: TVPlaylistFragment)
    fun inject(fragment: TVSettingsFirstStepFragment)

    // TV Text Activity
    fun inject(activity: TVTextDetailActivity)

    // TV News Activity
    fun inject(activity: TvNewsActivity)
    fun inject(fragment: TvNewsDetailFragment)
    fun inject(fragment: TvNewsFragment)

    /**
     * The row presenter gets activity-scoped bindings even though it is neither an activity nor a
     * fragment.
     */
    fun inject(rowPresenter: MainRowPresenter)
}
