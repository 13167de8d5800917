/*
 * Keeps a bad-word list in sync with one database path and censors text with it. Each value event
 * at the path delivers the whole subtree; its children are read as strings and handed to an
 * internal ListBadWordController, which censor also delegates to. In this file the list goes only
 * into that delegate and is not passed to pushDataToClients.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.ralnelin.controller.firebase.BaseFirebaseDatabaseReferenceController;
import de.brirevio.radioapp.controller.BadWordController;
import de.brirevio.radioapp.controller.impl.ListBadWordController;

import java.util.ArrayList;
import java.util.List;

public class FirebaseBadWordController extends BaseFirebaseDatabaseReferenceController<BadWordController.BadWordControllerClient,List<String>>  implements BadWordController
{
    private static final String TAG = "FirebaseBadWordControll";
    /**
     * Holds exactly one path, the constructor argument, which is the one the listener is attached
     * to.
     */
    private String[] firebasePaths;

    /**
     * Delegate that stores the current word list and does the censoring; setBadWords and censor
     * both go through it.
     */
    final ListBadWordController badWordController;

    public FirebaseBadWordController(Application application, String firebasePath)
    {
        super(application);
        // Calling toString on the argument makes a null path fail here with a
        // NullPointerException.
        this.firebasePaths = new String[] {firebasePath.toString()  };
        badWordController = new ListBadWordController() ;
    }

    @Override
    public String censor(String text)
    {
        // Uses whatever list was last set; before the first onDataChange that is the delegate's
        // starting state.
        return badWordController.censor(text) ;
    }

    @Override
    public String[] getFirebasePaths()
    {
        return firebasePaths;
    }

    @Override
    protected void addListeners(final String firebasePath)
    {
        // A value listener gets the full snapshot of the path on every change below it, so each
        // call rebuilds the whole list. A cancelled listener leaves the last list in place.
        addValueEventListener(firebasePath, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                handleFirebaseData(firebasePath, dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }



    private void handleFirebaseData(String firebasePath, DataSnapshot firebaseData)
    {
        List<String> result = convertToStringList(firebaseData) ;
        // Replaces the previous list wholesale rather than merging, so words deleted in the
        // database disappear here too.
        badWordController.setBadWords(result);
    }




    private List<String> convertToStringList(DataSnapshot dataSnapshot)
    {
        ArrayList<String> result = new ArrayList<>() ;

        // Children come in key order, so {"a":"foo","b":"bar"} becomes ["foo","bar"]; the keys
        // themselves are dropped.
        for (DataSnapshot entry : dataSnapshot.getChildren())
        {
            try
            {
                // A child that cannot be read as a String throws, is logged and skipped, and the
                // rest still load.
                String str = entry.getValue(String.class);
                result.add(str) ;
            }
            catch (Exception e)
            {
                Log.e(TAG,"convertToStringList", e) ;
            }

        }
        return result ;
    }

    @Override
    protected List<String> constructInitialFrontendData()
    {
        // Starts empty until the first snapshot is converted.
        return new ArrayList<>() ;
    }

    @Override
    protected long getDataDispatchHandlerIntervalMillies()
    {
        return 1000 ;
    }

    @Override
    protected List<String> preProcessProvidedData(List<String> data)
    {
        return data;
    }
}
