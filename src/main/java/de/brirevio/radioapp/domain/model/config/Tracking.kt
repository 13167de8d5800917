/*
 * Holds the tracking identifiers and optional lookup tables that map screen and action keys to
 * strings.
 */
package de.brirevio.radioapp.domain.model.config

import java.util.Hashtable

/**
 * Three identifiers and both tables default to null, so readers must null-check them.
 */
class Tracking(val appIdentifier: String = "",
               val kruxIdentifier: String? = null,
               val kruxDomain: String? = null,
               val kruxSite: String = "",
               val screens: Hashtable<String, String>? = null,
               val actions: Hashtable<String, String>? = null )
