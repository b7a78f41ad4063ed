package com.welvovel.app.listener

/**
 * Navigator type of view models whose screens take no callbacks.
 */
interface Listener
