/*
 * Holds only isActive, which stays false unless it is set.
 */
package com.welvovel.app.model

class StatusGoloModel {
    var isActive: Boolean = false
}
