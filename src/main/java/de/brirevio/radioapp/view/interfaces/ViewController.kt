package de.brirevio.radioapp.view.interfaces

/**
 * Has no members and serves only as the type bound in ViewModule.
 */
interface ViewController {
    /**
     * Class used to control logically the state of the view, which UI component to display and which to hide.
     */
}
