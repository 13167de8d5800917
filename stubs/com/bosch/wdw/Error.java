// Stand-in for the Bosch WDW SDK's errors reported to the client callback.
package com.bosch.wdw;

public enum Error {
    LocationServiceDisabled
}
