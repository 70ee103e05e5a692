/*
 * A Route subtype with no members; Route.kt uses it to tag the edge-to-edge game destinations.
 */
package com.selmenia.alifbeekids.ui.route

interface PortraitEdgeToEdgeRoute : Route
