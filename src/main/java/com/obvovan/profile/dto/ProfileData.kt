/*
 * Declares an empty class with no fields or methods.
 */
package com.obvovan.profile.dto

class ProfileData {
}
