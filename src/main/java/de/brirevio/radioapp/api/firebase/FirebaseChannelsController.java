/*
 * Loads the channel list from one database path and pushes it to clients after every change. Each
 * value event brings the full set of children; each is mapped to FirebaseChannel, and only visible
 * ones are converted with their key into Channel. A fresh list is built and pushed each time, so
 * removed or hidden channels vanish on the next update.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.ralnelin.controller.firebase.BaseFirebaseDatabaseReferenceController;
import de.brirevio.radioapp.controller.ChannelsController;
import de.brirevio.radioapp.controller.ChannelsControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseChannel;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Load channels from firebase api
 */
public class FirebaseChannelsController extends BaseFirebaseDatabaseReferenceController<ChannelsControllerClient,List<Channel>>  implements ChannelsController {
    private static final String TAG="FireChaFrontCont" ;

    private String[] firebasePaths;

    public FirebaseChannelsController(Application application, String firebasePath)
    {
        super(application);
        // A null path fails here, since toString is called on it.
        this.firebasePaths = new String[] {  firebasePath.toString()  };
    }

    @Override
    public String[] getFirebasePaths() {
        return firebasePaths;
    }

    @Override
    protected void addListeners(final String firebasePath)
    {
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



    public void handleFirebaseData(String firebasePath, DataSnapshot firebaseData)
    {
        Log.i(TAG, "Firebase Data received: "+firebasePath) ;
        final List<Channel> result = new ArrayList<>();

        // Children come in key order, and the resulting channel list keeps that order; nothing
        // here sorts it.
        for (DataSnapshot entry : firebaseData.getChildren())
        {
            try
            {
                FirebaseChannel item = entry.getValue(FirebaseChannel.class) ;

                // Hidden channels are left out entirely rather than passed on with a flag.
                if (item.isVisible())
                {
                    Channel channel = FirebaseConverters.convertFirebaseChannel(entry.getKey(), item) ;
                    result.add(channel) ;
                }
            }
            catch (Exception e)
            {
                // A child that cannot be mapped or converted is logged with its key and skipped;
                // the other channels still load.
                Log.w(TAG, "Skipping channel that could not be read: " + entry.getKey(), e) ;
            }

        }

        // A new list instance is pushed on each event, never the previous one modified.
        pushDataToClients(result);

    }






    @Override
    public List<Channel> constructInitialFrontendData()
    {
        // Initial data is null rather than an empty list, so until the first snapshot there is no
        // channel list at all.
        return null;
    }

    @Override
    protected long getDataDispatchHandlerIntervalMillies()
    {
        return 1000 ;
    }

    @Override
    protected List<Channel> preProcessProvidedData(List<Channel> data)
    {
        return data;
    }




}
