package de.brirevio.radioapp.controller.songinfo;

import de.ralnelin.controller.dataprovider.DataProvidingController;
import de.brirevio.radioapp.domain.model.SongInfo;

import java.util.Map;

/**
 * Controller fuer Abfrage der jeweils {@link SongInfo} Instanz fuer alle Channel
 */
public interface SongInfoController extends DataProvidingController<SongInfoControllerClient, Map<Long, SongInfo>> {

	/**
	 * Data is provided as one map from Long keys to SongInfo.
	 */
	void refreshConnection();

	boolean verifyConnection();
}
