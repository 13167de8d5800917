/*
 * String constants naming ad user interactions; only GOTO_PAGE ends with a colon.
 */
package de.brirevio.radioapp.domain.model;

public class AdUserInteraction {

    public static final String BACK_BUTTON = "back_button";

    public static final String GOTO_PAGE = "goto_page:";

    public static final String STOP_AUDIO = "stop_audio";

}
