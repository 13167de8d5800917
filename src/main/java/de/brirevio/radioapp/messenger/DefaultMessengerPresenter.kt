/*
 * Drives a chat-style messenger list. initView binds a RecyclerView to a MessengerAdapter through
 * a leanback ItemBridgeAdapter, adds an intro item, and observes the upload work's state. A valid
 * submit builds an upload request, hands it to the background dispatcher and appends the message.
 * Work-state updates are matched to messages by tag, and each message gets one error or thank-you
 * item, tracked through its isRunning flag. Error and audio items call back through onEvent(view,
 * item) to retry or play, and destroyView releases the view references that initView set.
 */
package de.brirevio.radioapp.messenger

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SparseArrayCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import de.ralnelin.applinks.LinkController
import de.ralnelin.audio.model.AudioStream
import de.ralnelin.audio.player.AudioPlayerAction
import de.brirevio.radioapp.BR
import de.brirevio.radioapp.R
import de.brirevio.radioapp.background.interfaces.BackgroundWorkDispatcher
import de.brirevio.radioapp.background.interfaces.MessageUploadService
import de.brirevio.radioapp.controller.BackendAppConfigController
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.internal.extension.hideKeyboard
import de.brirevio.radioapp.media.player.util.PlaybackState
import de.brirevio.radioapp.messenger.adpater.AnswerPresenter
import de.brirevio.radioapp.messenger.adpater.ErrorMessagePresenter
import de.brirevio.radioapp.messenger.adpater.IntroPresenter
import de.brirevio.radioapp.messenger.adpater.MessengerAdapter
import de.brirevio.radioapp.messenger.adpater.SendAudioMessagePresenter
import de.brirevio.radioapp.messenger.adpater.SendImageMessagePresenter
import de.brirevio.radioapp.messenger.adpater.SendTextMessagePresenter
import de.brirevio.radioapp.messenger.model.Message
import de.brirevio.radioapp.messenger.model.Message.Error
import de.brirevio.radioapp.messenger.model.Message.Intro
import de.brirevio.radioapp.messenger.model.Message.SendAudioMessage
import de.brirevio.radioapp.messenger.model.Message.SendPictureMessage
import de.brirevio.radioapp.messenger.model.Message.SendTextMessage
import de.brirevio.radioapp.messenger.model.Message.Success
import de.brirevio.radioapp.messenger.view.MessengerEvent
import de.brirevio.radioapp.messenger.view.MessengerInputViewModel
import de.brirevio.radioapp.messenger.view.MessengerView
import de.brirevio.radioapp.messenger.view.ViewCallbacks
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.utils.info
import de.brirevio.radioapp.utils.recyclerview.CommonItemDecorationBuilder
import de.brirevio.radioapp.utils.recyclerview.SpacingItemDecoration
import javax.inject.Inject

class DefaultMessengerPresenter(
    activityComponent: ActivityComponent
) : MessengerPresenter, EventHandler, ViewCallbacks {

    /**
     * Kept for the presenter's lifetime, so each newAdapter call registers its class presenters on
     * this same selector again.
     */
    private val presenterSelector = ClassPresenterSelector()
    internal var recyclerView: RecyclerView? = null
    internal var adapter: MessengerAdapter? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var messengerView: MessengerView? = null
    private val lock = Any()

    @Inject lateinit var service: MessageUploadService
    @Inject lateinit var activity: AppCompatActivity
    @Inject lateinit var appSettings: AppSettings
    @Inject lateinit var linkController: LinkController
    @Inject lateinit var backgroundWorkDispatcher: BackgroundWorkDispatcher
    @Inject lateinit var backendAppConfigController: BackendAppConfigController

    /**
     * Lazy because the injected fields it reads are only set once the init block has run, which is
     * after property initializers.
     */
    private val viewModel: MessengerInputViewModel by lazy {
        MessengerInputViewModel(backendAppConfigController, appSettings)
    }

    /**
     * Scrolls toward the newly inserted end after every insert. The scroll is posted so it runs
     * after the RecyclerView has handled the change, and count is the adapter size read at insert
     * time.
     */
    private val adapterObserver = object : ObjectAdapter.DataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            adapter?.run {
                val count = this.size()
                recyclerView?.run {
                    this.post(object : Runnable {
                        override fun run() {
                            recyclerView?.smoothScrollToPosition(count)
                        }
                    })
                }
            }
        }
    }

    /**
     * Injection runs at construction, so every lateinit field is set before any other method is
     * called.
     */
    init {
        inject(activityComponent)
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView(
        lifecycleOwner: LifecycleOwner,
        view: RecyclerView,
        messengerView: MessengerView
    ) {
        this.messengerView = messengerView
        // Registers this presenter as a ViewCallbacks so that submit and playback events reach
        // onEvent(event, data); destroyView removes it again.
        this.messengerView?.callbacks?.run { add(this@DefaultMessengerPresenter) }
        this.lifecycleOwner = lifecycleOwner
        this.viewModel.takeView(messengerView)
        // An adapter survives only until destroyView clears it, so after a teardown a fresh
        // adapter is built.
        val adapter = adapter ?: newAdapter()
        adapter.registerObserver(adapterObserver)
        with(view) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setAdapter(adapter.bridgeAdapter())
            recyclerView = this
        }
        this.adapter = adapter
        attachItemDecorator()
        // Every initView call appends one intro item to the adapter in use.
        insertIntroMessage()
        // Bound to lifecycleOwner, so it ends with that owner; destroyView does not remove it, and
        // later updates then find no adapter items to match.
        backgroundWorkDispatcher.observable(MessageUploadService.MESSAGE_UPLOAD_SERVICE)
            .observe(lifecycleOwner, Observer {
                onUploadStateChanged(it)
            })
    }

    /**
     * Unregisters the scroll observer before the adapter reference is dropped, so inserts into the
     * old adapter no longer scroll.
     */
    override fun destroyView() {
        recyclerView = null
        adapter?.unregisterObserver(adapterObserver)
        adapter = null
        messengerView?.callbacks?.remove(this)
        messengerView = null
    }

    @Suppress("NON_EXHAUSTIVE_WHEN")
    override fun onEvent(@MessengerEvent event: Int, data: Any?) {
        when (event) {
            MessengerEvent.SUBMIT_BUTTON_CLICKED -> {
                activity.hideKeyboard()
                // With invalid user settings nothing is sent and the settings link opens instead;
                // the keyboard is hidden in either case.
                if (appSettings.userSettings.valid()) {
                    // Data that is not a Message ends the submit silently.
                    val message = (data as? Message) ?: return
                    enqueue(message)
                    messengerView?.fireEvent(MessengerEvent.REQUEST_ENQUEUED)
                } else {
                    linkController.open("user-settings:", null)
                }
            }
            MessengerEvent.AUDIO_PLAYBACK_STATE -> {
                (data as? PlaybackState)?.run {
                    adapter?.handleNewPlaybackState(this)
                }
            }
        }
    }

    /**
     * Sends the failed message again with a new request and removes the error item. The original
     * message stays in the list and is matched again by its tags when the new work reports state.
     */
    private fun retry(error: Error) {
        val message = error.request
        val request = service.create(message)
        backgroundWorkDispatcher.enqueue(request)
        adapter?.remove(error)
    }

    private fun newAdapter(): MessengerAdapter {
        // BR.eventHandler holds this presenter. Only the error and audio presenters get it, and these are
        // the two types that onEvent(view, item) handles.
        val extras = SparseArrayCompat<Any>().apply {
            put(BR.eventHandler, this@DefaultMessengerPresenter)
        }
        presenterSelector.addClassPresenter(Intro::class.java,
            IntroPresenter()
        )
        presenterSelector.addClassPresenter(Success::class.java,
            AnswerPresenter()
        )
        presenterSelector.addClassPresenter(Error::class.java,
            ErrorMessagePresenter(extras)
        )
        presenterSelector.addClassPresenter(SendTextMessage::class.java,
            SendTextMessagePresenter()
        )
        presenterSelector.addClassPresenter(SendAudioMessage::class.java,
            SendAudioMessagePresenter(extras)
        )
        presenterSelector.addClassPresenter(SendPictureMessage::class.java,
            SendImageMessagePresenter()
        )
        return MessengerAdapter(presenterSelector)
    }

    /**
     * Status updates are later linked back to this message only if the work's tags contain its
     * uniqueId.
     */
    private fun enqueue(message: Message) {
        info("submit: $message")
        val request = service.create(message)
        backgroundWorkDispatcher.enqueue(request)
        adapter?.add(message)
    }

    private fun insertIntroMessage() {
        // Missing config strings become empty text rather than null.
        val headline = backendAppConfigController.getString(R.string.messenger_intro_headline).orEmpty()
        val message = backendAppConfigController.getString(R.string.messenger_intro_text).orEmpty()
        adapter?.add(Message.intro(
            headline,
            message
        ))
    }


    private fun attachItemDecorator() {
        val decoration: SpacingItemDecoration = CommonItemDecorationBuilder(activity)
            .topSpacing(R.dimen.defaultMessageItemSpacingVertical)
            .bottomSpacing(R.dimen.defaultMessageItemSpacingVertical)
            .outerVerticalSpacing(R.dimen.defaultMessageOuterSpacingVertical)
            .build()
        recyclerView?.addItemDecoration(decoration)
    }

    /**
     * Wraps the ArrayObjectAdapter so that leanback presenters can render its items inside a plain
     * RecyclerView.
     */
    private fun ArrayObjectAdapter.bridgeAdapter(): ItemBridgeAdapter {
        return ItemBridgeAdapter().apply {
            setAdapter(this@bridgeAdapter)
        }
    }

    /**
     * Audio items start playback and error items retry. Any other Message is only logged.
     */
    override fun onEvent(view: View, item: Any) {
        val itemText = (item as Message).text
        info("onEvent: itemText=[$itemText}")
        if (item is SendAudioMessage) {
            playAudioFile(item)
        } else if (item is Error) {
            retry(item)
        }
    }

    private fun playAudioFile(item: SendAudioMessage) {
        AudioPlayerAction.play(activity, AudioStream(item.audio, useFileService = true))
    }

    /**
     * Pairs each WorkInfo with the first adapter item whose uniqueId appears in its tags; a
     * WorkInfo with no match is skipped.
     */
    private fun onUploadStateChanged(it: List<WorkInfo>?) {
        val listOfStatuses: List<WorkInfo> = it ?: return
        if (listOfStatuses.isEmpty()) {
            return
        }
        var statusMap: MutableList<Pair<Message, WorkInfo>> = mutableListOf()
        for (status: WorkInfo in listOfStatuses) {
            val message: Message =
                adapter?.mItems
                    ?.firstOrNull { it is Message && status.tags.contains(it.uniqueId) } as Message? ?: continue
            statusMap.add(message to status)
        }
        val workInfos = statusMap.toList()
        for ((item, workInfo) in workInfos) {
            // Finished covers SUCCEEDED, FAILED and CANCELLED, so a cancelled upload adds no item
            // and only clears isRunning.
            val ignoreWorker = workInfo.state.isFinished
            val success = workInfo.state == WorkInfo.State.SUCCEEDED
            val failed = workInfo.state == WorkInfo.State.FAILED
            // The check and update of isRunning happen together under lock, so one state change
            // adds at most one reply item.
            synchronized(lock) {
                if (failed && item.isRunning.get()) {
                    info("Message could not be send: id=[${item.uniqueId}] type=[${item.type}]")
                    val message = backendAppConfigController.getString(R.string.messenger_error_text).orEmpty()
                    adapter?.add(Message.error(text = message, request = item))
                    item.isRunning.set(false)
                } else if (success && item.isRunning.get()) {
                    val answer = backendAppConfigController.getString(R.string.messenger_thankyou_text).orEmpty()
                    adapter?.add(Message.success(text = answer))
                    item.isRunning.set(false)
                }
                // Keeps the flag true while work is unfinished and false afterwards. For example,
                // ENQUEUED and RUNNING set it true; SUCCEEDED adds the thank-you item and leaves
                // it false; a repeated SUCCEEDED then finds it false and adds nothing.
                item.isRunning.set(!ignoreWorker)
            }
        }
    }

}
