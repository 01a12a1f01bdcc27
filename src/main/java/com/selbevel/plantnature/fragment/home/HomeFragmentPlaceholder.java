/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.selbevel.plantnature.fragment.home;

class HomeFragmentPlaceholder {
}
