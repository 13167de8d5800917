/*
 * Turns the children of one database path into the channel category list of a
 * ChannelCategoriesData and pushes it to clients. On each value event every child is mapped to
 * FirebaseChannelCategory, hidden entries are dropped, and the rest are converted with their key.
 * The list is written into the object returned by getProvidedData, so that object's other fields
 * are left as they are.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.ralnelin.controller.firebase.BaseFirebaseDatabaseReferenceController;
import de.brirevio.radioapp.controller.ChannelCategoriesController;
import de.brirevio.radioapp.controller.ChannelCategoriesControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseChannelCategory;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.ChannelCategoriesData;
import de.brirevio.radioapp.domain.model.ChannelCategory;

import java.util.ArrayList;
import java.util.List;

public class FirebaseChannelCategoriesController extends BaseFirebaseDatabaseReferenceController<ChannelCategoriesControllerClient,ChannelCategoriesData>  implements ChannelCategoriesController {
    private static final String TAG="FireCatFrontController";
    /**
     * Single path, set once in the constructor and returned to the base class.
     */
    private String[] firebasePaths;

    public FirebaseChannelCategoriesController(Application application, String firebasePath)
    {
        super(application);
        // firebase paths are '/'-separated database paths, not file system paths
        this.firebasePaths = new String[] {firebasePath} ;

    }

    @Override
    public String[] getFirebasePaths()
    {
        return firebasePaths ;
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
        final List<ChannelCategory> result = new ArrayList<>();

        // Each child is one category; its key is passed to the converter along with the mapped
        // value.
        for (DataSnapshot entry : firebaseData.getChildren())
        {
            try
            {
                // Any exception in mapping, the visibility check or conversion skips only this
                // entry. For example, three children with one hidden and one malformed give a list
                // of one.
                FirebaseChannelCategory item = entry.getValue(FirebaseChannelCategory.class) ;

                if (item.isVisible())
                {
                    ChannelCategory channelCategory = FirebaseConverters.convertFirebaseChannelCategory(entry.getKey(), item) ;
                    result.add(channelCategory) ;
                }
            }
            catch (Exception e)
            {
                Log.e(TAG,"Failed to convert firebase data", e) ;
            }

        }

        // Reuses the current data object instead of building a new one, so only the category list
        // is replaced.
        ChannelCategoriesData ccd = getProvidedData() ;
        ccd.setChannelCategories(result);
        // Pushes after every snapshot, even when all entries were hidden or failed and the list is
        // empty.
        pushDataToClients(ccd);

    }



    @Override
    public ChannelCategoriesData constructInitialFrontendData()
    {
        // Unlike the category list, which is filled later, this flag is set only here.
        ChannelCategoriesData data = new ChannelCategoriesData() ;
        data.setBackendSupportChannelCategories(true) ;
        // This backend supports categories, so the initial data says so.
        return data ;
    }

    @Override
    protected long getDataDispatchHandlerIntervalMillies()
    {
        // Returns a 1000 ms dispatch handler interval, the same value as the other controllers.
        return 1000 ;
    }

    @Override
    protected ChannelCategoriesData preProcessProvidedData(ChannelCategoriesData data)
    {
        return data;
    }
}
