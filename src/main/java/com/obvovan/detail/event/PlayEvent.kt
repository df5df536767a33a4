/*
 * Roots a sealed hierarchy of playback events, so when-expressions over them can be exhaustive.
 */
package com.obvovan.detail.event

sealed class PlayEvent
