/*
 * App-specific type that extends IBannerFrameworkController without adding members.
 */
package de.brirevio.radioapp.controller

import de.ralnelin.advertisement.banner.IBannerFrameworkController

interface BannerController : IBannerFrameworkController {
}
