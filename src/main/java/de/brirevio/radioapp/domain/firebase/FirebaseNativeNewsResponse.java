package de.brirevio.radioapp.domain.firebase;

import java.util.HashMap;

/**
 *  Container for project neutral Objects for cloud data of Native News
 */
public class FirebaseNativeNewsResponse {

    /**
     * Stays null until setArticles is called, so getArticles can return null.
     */
    private HashMap<String, FirebaseNativeNewsItem> articles;

    public FirebaseNativeNewsResponse() {

    }

    public HashMap<String, FirebaseNativeNewsItem> getArticles() {
        return articles;
    }

    public void setArticles(HashMap<String, FirebaseNativeNewsItem> articles) {
        this.articles = articles;
    }
}
