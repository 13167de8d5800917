/*
 * Loads menu entries from one database path and pushes them to clients. Each value event maps
 * every child to FirebaseMenuItem, keeps visible ones and converts them with their key.
 * preProcessProvidedData sorts a list with OrderComparator.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.ralnelin.controller.firebase.BaseFirebaseDatabaseReferenceController;
import de.brirevio.radioapp.controller.MenuController;
import de.brirevio.radioapp.controller.MenuControllerClient;
import de.brirevio.radioapp.domain.firebase.FirebaseMenuItem;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.MenuItem;
import de.brirevio.radioapp.domain.model.OrderComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseMenuController extends BaseFirebaseDatabaseReferenceController<MenuControllerClient,List<MenuItem>> implements MenuController
{
    private static final String TAG="FirebaseMenuFrontend";
    private String[] firebasePaths;

    public FirebaseMenuController(Application application, String firebasePath)
    {
        super(application);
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

    /**
     * Builds a new list from a snapshot. Hidden entries and entries that fail to map or convert
     * are left out, and a snapshot with no children gives an empty list.
     */
    public List<MenuItem> convertFirebaseMenuData(DataSnapshot firebaseData)
    {
        final List<MenuItem> result = new ArrayList<>();

        for (DataSnapshot entry : firebaseData.getChildren())
        {
            try
            {
                FirebaseMenuItem item = entry.getValue(FirebaseMenuItem.class) ;

                // An exception here or in conversion is caught below, so a malformed entry is
                // skipped instead of ending the loop.
                if (item.isVisible())
                {
                    MenuItem menuItem = FirebaseConverters.convertFirebaseMenuItem(entry.getKey(), item) ;
                    result.add(menuItem) ;

                }
            }
            catch (Exception e)
            {
                Log.e(TAG,"Failed to convert firebase data", e) ;
            }

        }
        return result ;
    }

    public void handleFirebaseData(String firebasePath, DataSnapshot firebaseData)
    {
        Log.i(TAG, "Firebase Data received: "+firebasePath) ;
        // Unsorted at this point; the list is in the snapshot's key order.
        List<MenuItem> result = convertFirebaseMenuData(firebaseData);

        pushDataToClients(result);

    }



    @Override
    protected List<MenuItem> preProcessProvidedData(List<MenuItem> data)
    {
        // Collections.sort sorts the list in place and is stable, so items the comparator ranks
        // equal keep their key order.
        Collections.sort(data, new OrderComparator());
        return data ;
    }

    @Override
    public List<MenuItem> constructInitialFrontendData()
    {
        // Empty list until the first snapshot arrives.
        return new ArrayList<>();
    }

    @Override
    protected long getDataDispatchHandlerIntervalMillies()
    {
        return 1000 ;
    }

}
