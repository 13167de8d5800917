/*
 * Loads news and promotion items from the path given by FirebaseConfig and pushes them to clients.
 * Each value event converts every child of the path, with no visibility filter, into
 * NewsAndPromotionItem. The result replaces the stored list, which is then pushed. A child that
 * fails to map or convert is logged and skipped.
 */
package de.brirevio.radioapp.api.firebase;

import android.app.Application;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.ralnelin.controller.firebase.BaseFirebaseDatabaseReferenceController;
import de.brirevio.radioapp.PromotionControllerClient;
import de.brirevio.radioapp.controller.PromotionController;
import de.brirevio.radioapp.domain.firebase.FirebasePromotionItem;
import de.brirevio.radioapp.domain.firebase.converter.FirebaseConverters;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;
import de.brirevio.radioapp.domain.model.config.FirebaseConfig;

import java.util.ArrayList;
import java.util.List;

public class FirebasePromotionsController extends BaseFirebaseDatabaseReferenceController<PromotionControllerClient,List<NewsAndPromotionItem>> implements PromotionController
{
    private static final String TAG="FireNotionsFrontendCon"  ;
    private final String[] firebasePaths;
    /**
     * Latest converted list; starts empty and is replaced, never merged, on each event.
     */
    private List<NewsAndPromotionItem>promotionItems= new ArrayList<>();

    public FirebasePromotionsController(Application application, FirebaseConfig firebaseConfig)
    {
        super(application);
        // The path comes from the config, so a null config or promotions path fails here.
        this.firebasePaths = new String[] {  firebaseConfig.getPromotionsPath().toString()   };
    }

    @Override
    public List<NewsAndPromotionItem> constructInitialFrontendData()
    {
        return new ArrayList<>();
    }

    @Override
    public String[] getFirebasePaths() {
        return firebasePaths;
    }



    private List<NewsAndPromotionItem> convertFirebasePromotionsData(DataSnapshot firebaseData)
    {
        ArrayList<NewsAndPromotionItem> result = new ArrayList<>();
        // Unlike the channel and menu controllers, every convertible child is kept; no visibility
        // check is made.
        for (DataSnapshot entry : firebaseData.getChildren())
        {
            try
            {
                // An exception in mapping or conversion drops only this child from the result.
                FirebasePromotionItem promotionsItem = entry.getValue(FirebasePromotionItem.class);
                NewsAndPromotionItem item = FirebaseConverters.convertFirebasePromotionsItem(entry.getKey(), promotionsItem);
                result.add(item);
            }
            catch (Exception e)
            {
                Log.e(TAG,"Failed to convert firebase data", e) ;
            }
        }

        return  result ;
    }

    public void handleFirebaseData(DataSnapshot firebaseData)
    {
        Log.i(TAG, "Promotions arrived") ;
        // The field is set before pushing, so it always matches what was last pushed.
        promotionItems = convertFirebasePromotionsData(firebaseData) ;
        pushDataToClients(promotionItems);
    }




    @Override
    protected void addListeners(final String firebasePath)
    {
        // The path argument is not passed on; handleFirebaseData needs only the snapshot, since
        // there is one path.
        addValueEventListener(firebasePath, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                handleFirebaseData(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }



    @Override
    protected long getDataDispatchHandlerIntervalMillies()
    {
        return 1000 ;
    }

    @Override
    protected List<NewsAndPromotionItem> preProcessProvidedData(List<NewsAndPromotionItem> data)
    {
        // Returned unchanged: promotions keep the snapshot's key order.
        return data ;
    }


}
