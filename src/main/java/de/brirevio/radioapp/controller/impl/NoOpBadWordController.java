package de.brirevio.radioapp.controller.impl;

import de.brirevio.radioapp.controller.BadWordController;

/**
 * Functionality not provided
 */
public class NoOpBadWordController implements BadWordController {

    /**
     * Returns the same reference, null included, so output always equals input.
     */
    @Override
    public String censor(String original) {
        // not implemented
        // -> no censor is applied
        return original;
    }
    
	@Override
	public void registerClient(BadWordControllerClient controllerClient) {
		// not implemented
	}
	@Override
	public void unregisterClient(BadWordControllerClient controllerClient) {
		// not implemented
	}

}
