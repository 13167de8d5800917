/*
 * Mirrors the last chat messages under one path and writes new ones there. A limitToLast query
 * with child events adds each arriving message to a local list, numbers it with a counter and
 * pushes the whole list. onChildRemoved drops the message whose ID matches the removed key.
 * sendMessage censors the text through the BadWordController, converts it and pushes a new child.
 * The nickname lives in AppSettings, and a non-blank nickname is what counts as logged in.
 * Connecting resets the counter and disconnecting replaces the list, so each connection starts
 * fresh.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import de.ralnelin.android.lang.DateFormatUtils;
import de.ralnelin.android.lang.StringUtils;
import de.ralnelin.controller.firebase.BaseFirebaseQueryController;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.controller.ChatController;
import de.brirevio.radioapp.controller.ChatControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseChatMessage;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseReverseConverters;
import de.brirevio.radioapp.domain.model.ChatMessage;
import de.brirevio.radioapp.settings.model.AppSettings;

import java.util.LinkedList;
import java.util.List;

/**
 * Load and send chat messages via firebase api
 */
public class FirebaseChatMessageController extends BaseFirebaseQueryController<ChatControllerClient,List<ChatMessage>>  implements ChatController
{
    private static final String TAG="FireChatMessageCont" ;

    /**
     * One path, used both for the query and as the write target in sendMessage.
     */
    private final String[] firebasePaths;
    private AppSettings appSettings ;
    private Application application ;

    private BadWordController badWordController ;
    /**
     * Local copy of the messages in arrival order; changed by the child listener and replaced on
     * disconnect.
     */
    private List<ChatMessage> chatMessages = new LinkedList<>() ;
    /**
     * Numbers messages as they arrive: reset to 0 on connect, so the first message gets 0 and the
     * next 1.
     */
    long autoIncrementId ;


    public FirebaseChatMessageController(Application application, String firebasePath, AppSettings appSettings, BadWordController badWordController)
    {
        super(application);
        // Rejects a path that StringUtils.isFilled does not accept and null settings before any
        // field is set.
        if (!StringUtils.isFilled(firebasePath))
            throw new IllegalArgumentException("firebasePath must not be empty") ;

        if (appSettings==null)
            throw new IllegalArgumentException("Application settings cant be null") ;
        Log.i(TAG,"FirebaseChatMessageController construct for firebasePath = "+firebasePath) ;
        this.firebasePaths = new String[] {  firebasePath.toString()  };
        this.appSettings = appSettings ;
        this.application = application ;
        this.badWordController = badWordController ;
    }

    @Override
    public String[] getFirebasePaths() {
        return firebasePaths;
    }


    @Override
    protected Query createQuery(String firebasePath, DatabaseReference firebaseRef)
    {
        // limitToLast keeps only the newest N children by key. When message N+1 arrives, the
        // oldest one leaves the window and fires onChildRemoved, which is why that callback trims
        // the local list. With a limit of 50, the 51st message causes one add and one remove.
        return firebaseRef.limitToLast(application.getResources().getInteger(R.integer.max_chat_messages));
    }


    @Override
    public boolean sendMessage(ChatMessage chatMessage)
    {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // Censors the caller's object in place, so the passed ChatMessage holds the censored text
        // afterwards.
        chatMessage.setMessage(badWordController.censor(chatMessage.getMessage()));
        FirebaseChatMessage firebaseChatMessage = FirebaseReverseConverters.convertChatMessage(chatMessage);
        // push() creates a new child with a generated key, and setValue writes asynchronously. The
        // method returns true without waiting for the write to finish.
        ref.child(firebasePaths[0]).push().setValue(firebaseChatMessage);
        return true ;
    }

    @Override
    public void setChatUserNickname(String username)
    {
        Log.i(TAG,"Update Chat username: "+username) ;
        // Stored in AppSettings, which also drives isUserLoggedIn.
        appSettings.setChatUserNickname(username);
    }

    @Override
    public String getChatUserNickname()
    {
        return appSettings.getChatUserNickname() ;
    }

    @Override
    public boolean isUserLoggedIn()
    {
        // a user counts as logged in once a nickname is set
        return StringUtils.isFilled(appSettings.getChatUserNickname());
    }


    @Override
    protected void addListeners(final String firebasePath)
    {
        addChildEventListener(firebasePath, new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey)
            {
                add(dataSnapshot);
            }
            private void add(DataSnapshot dataSnapshot)
            {
                // Mapping and conversion run outside the try, so only adding, pushing and logging
                // are covered by the catch.
                FirebaseChatMessage item = dataSnapshot.getValue(FirebaseChatMessage.class);
                ChatMessage chatMessage = FirebaseConverters.convertFirebaseChatMessage(dataSnapshot.getKey(), item);
                // Post-increment: the message gets the current value and the counter moves on,
                // even if a later step fails.
                chatMessage.setAutoIncrementId(autoIncrementId++) ;
                try
                {
                    chatMessages.add(chatMessage) ;
                    // Passes the live list object held in chatMessages, not a copy made here.
                    pushDataToClients(chatMessages);
                    Log.i(TAG, "Add entry: "+ chatMessage.getName()+") "+ chatMessage.getMessage()+" "+ DateFormatUtils.convertMilliesToString(chatMessage.getTime(),DateFormatUtils.DATE_FORMAT_ISO_DATE_TIME_WITH_TIMEZONE, null));
                }
                catch (Exception e)
                {
                    Log.e(TAG,"Failed to parse songinfo", e) ;
                }
            }

            // Edits to existing messages are not applied, so the local copy keeps the text from
            // when the message was added.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s)
            {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot)
            {
                ChatMessage chatMessage = null ;
                for (ChatMessage item : chatMessages)
                {
                    // Linear scan that matches the message ID against the removed key; the first
                    // match is removed.
                    if (StringUtils.isEqual(item.getID(), dataSnapshot.getKey()))
                    {
                        chatMessage = item ;
                        break;
                    }
                }
                if (chatMessage!=null)
                {
                    chatMessages.remove(chatMessage) ;
                }
                // Pushes even when no message matched, so clients get the list again unchanged.
                pushDataToClients(chatMessages);
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s)
            {

            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });

    }




    @Override
    protected void onConnectFirebase()
    {
        super.onConnectFirebase();
        // The counter resets after the base connect, so numbering restarts at 0 on every
        // connection.
        autoIncrementId = 0 ;
    }

    @Override
    protected void onDisconnectFirebase()
    {
        super.onDisconnectFirebase();
        // Discards the old list, so messages from a later connection are not appended to earlier
        // ones.
        chatMessages = new LinkedList<>();
    }

    @Override
    public List<ChatMessage> constructInitialFrontendData()
    {
        return new LinkedList<>();
    }

    @Override
    protected long getDataDispatchHandlerIntervalMillies()
    {
        return 1000 ;
    }

    @Override
    public boolean isChatFeatureEnabled()
    {
        // Always true: this backend always offers chat.
        return true;
    }

    @Override
    protected List<ChatMessage> preProcessProvidedData(List<ChatMessage> data)
    {
        return data ;
    }


}
