/*
 * A Route subtype with no members; BottomBarRoute and bottomBarRoutes accept only routes of this
 * kind.
 */
package com.selmenia.alifbeekids.ui.route

interface PortraitRoute : Route
