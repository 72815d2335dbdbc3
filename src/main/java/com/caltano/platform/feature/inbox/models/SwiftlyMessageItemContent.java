/*
 * Holds the read-only content of one inbox message: four optional strings and an untyped data
 * value. A second constructor can blank fields by bit mask.
 */
package com.caltano.platform.feature.inbox.models;

public final class SwiftlyMessageItemContent {
    
    public final String title;
    public final String body;
    public final String imageUrl;
    public final String actionUrl;
    public final Object data;
    
    public SwiftlyMessageItemContent(String title, String body, String imageUrl, String actionUrl, Object data) {
        
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.actionUrl = actionUrl;
        this.data = data;
    }
    
    // Each set bit in defaults replaces the matching argument with null; data is always null.
    public SwiftlyMessageItemContent(String title, String body, String imageUrl, String actionUrl, String data, int defaults) {
        // Only bits 1, 2, 4 and 8 are read. For example, a mask of 5 (bits 1 and 4) nulls title
        // and imageUrl but keeps body and actionUrl.
        this((defaults & 1) != 0 ? null : title, (defaults & 2) != 0 ? null : body, (defaults & 4) != 0 ? null : imageUrl, (defaults & 8) != 0 ? null : actionUrl, null);
    }
}
