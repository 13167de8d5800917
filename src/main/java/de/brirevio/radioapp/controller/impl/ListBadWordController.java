/*
 * Censors text by replacing every case-insensitive match of each configured regex with three
 * asterisks; blank patterns are removed from the list when it is set. Client registration does
 * nothing.
 */
package de.brirevio.radioapp.controller.impl;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.controller.BadWordController;

import java.util.List;
import java.util.regex.Pattern;

public class ListBadWordController implements BadWordController {

    public final static String BAD_WORD_REPLACEMENT = "***";

    /**
     * Null until set; while null, censor returns its input unchanged.
     */
    List<String> badWords;

    public ListBadWordController() {
    }

    @Override
    public String censor(String original) {
        if (original == null) {
            return null;
        }

        String result = original;
        if (badWords != null) {
            // use regex
            for (String badWord : badWords) {
                // Patterns are compiled on every call and applied in list order, so a later
                // pattern sees asterisks put in earlier; for example, patterns "ab" then "b" turn
                // "abb" into "***b" and then "******".
                result = Pattern.compile(badWord, Pattern.CASE_INSENSITIVE).matcher(result).replaceAll(BAD_WORD_REPLACEMENT);
            }

        }

        return result;
    }


    public List<String> getBadWords() {
        return badWords;
    }

    public void setBadWords(List<String> badWords) {

        // The caller's list is filtered in place, not copied.
        filterNotValidBadWords(badWords);

        this.badWords = badWords;
    }

    public void filterNotValidBadWords(List<String> badWords) {

        if (badWords == null) {
            return;
        }

        for (int i = badWords.size() - 1; i >= 0; i--) {

            String badWord = badWords.get(i);
            if (!StringUtils.isFilled(badWord)) {
                badWords.remove(i);
            }
        }

    }
    
	@Override
	public void registerClient(BadWordControllerClient controllerClient) {
		// not implemented
	}
	@Override
	public void unregisterClient(BadWordControllerClient controllerClient) {
		// not implemented
	}

}
