/*
 * Holds optional taxonomy fields: id, name, parent and four tier values.
 */
package de.brirevio.radioapp.domain.firebase

data class FirebaseTaxonomy(
      val id : String? = null,
      val name : String? = null,
      val parent : String? = null,
      val tier1 : String? = null,
      val tier2 : String? = null,
      val tier3 : String? = null,
      val tier4 : String? = null
)
