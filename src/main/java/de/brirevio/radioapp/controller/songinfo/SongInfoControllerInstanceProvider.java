/*
 * An InstanceMap specialised to SongInfoController with String as second type argument.
 */
package de.brirevio.radioapp.controller.songinfo;

import de.ralnelin.controller.singleton.InstanceMap;

public interface SongInfoControllerInstanceProvider extends InstanceMap<SongInfoController, String> {


}
