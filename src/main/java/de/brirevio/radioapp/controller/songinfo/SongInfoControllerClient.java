/*
 * Client type receiving song info data as a map from Long keys to SongInfo.
 */
package de.brirevio.radioapp.controller.songinfo;

import de.ralnelin.controller.dataprovider.DataProvidingControllerClient;
import de.brirevio.radioapp.domain.model.SongInfo;

import java.util.Map;

public interface SongInfoControllerClient extends DataProvidingControllerClient<Map<Long, SongInfo>> {
}
