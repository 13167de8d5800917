// Stand-in for the Bosch WDW SDK's availability of the warning service.
package com.bosch.wdw;

public enum Availability {
    AVAILABLE
}
