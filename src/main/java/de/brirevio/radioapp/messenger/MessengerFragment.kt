/*
 * Hosts the messenger screen. Once injected, it inflates the layout and hands the message
 * RecyclerView and one shared MessengerInputLayout to three presenters: audio, image picker and
 * messenger. When the view is destroyed it calls destroyView on each presenter. In onDestroy it
 * deletes the messenger cache folder, which is where outputAudioFile creates its recordings.
 */
package de.brirevio.radioapp.messenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.brirevio.radioapp.R
import de.brirevio.radioapp.internal.base.BaseFragment
import de.brirevio.radioapp.internal.base.page.FullPageContentView
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.messenger.view.MessengerInputLayout

import javax.inject.Inject

class MessengerFragment : BaseFragment(), FullPageContentView {
    @Inject
    lateinit var messengerPresenter: MessengerPresenter

    @Inject
    lateinit var audioPresenter: AudioMessengerPresenter

    @Inject
    lateinit var imagePickerPresenter: ImagePickerMessengerPresenter

    /**
     * The presenters are lateinit, so injection must happen before onCreateView reads them;
     * reading one that is still unset throws.
     */
    override fun injectFragment(activityComponent: ActivityComponent?) {
        if (activityComponent != null) {
            activityComponent.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_messenger, container, false)

        // All three presenters get the same input view instance; only the messenger presenter also
        // receives this fragment as lifecycle owner and the list.
        audioPresenter.initView(view.findViewById<MessengerInputLayout>(R.id.messenger_input))
        imagePickerPresenter.initView(view.findViewById<MessengerInputLayout>(R.id.messenger_input))
        messengerPresenter.initView(
            this,
            view.findViewById<RecyclerView>(R.id.recyclerView),
            view.findViewById<MessengerInputLayout>(R.id.messenger_input)
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imagePickerPresenter.destroyView()
        audioPresenter.destroyView()
        messengerPresenter.destroyView()
    }

    override fun onDestroy() {
        context?.run {
            // This folder is the one outputAudioFile writes temp audio files into, so recordings
            // do not outlive the fragment.
            val folder = messengerCacheDir(this)
            if (folder.exists()) {
                folder.deleteRecursively()
            }

            super.onDestroy()
        }
    }
}
