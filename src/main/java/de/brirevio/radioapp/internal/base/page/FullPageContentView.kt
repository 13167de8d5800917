package de.brirevio.radioapp.internal.base.page

/**
 * Marker for page content views that need full-page width.
 */
interface FullPageContentView
