package de.ralnelin.controller.dataprovider;

/**
 *
 * @param <PROVIDED_DATA> custom provided data (can be a generic interface)
 */
public interface DataProvidingControllerClient<PROVIDED_DATA> {

    /**
     * Called on registration and on every later push, so implementations must handle both the
     * first and repeated data.
     */
    void initOrUpdateData(PROVIDED_DATA data);
}
