/*
 * Concrete network result class whose payload is a List of Feedback.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.Feedback;

import java.util.List;

public class FeedbackListNetworkResult extends GenericNetworkResult<List<Feedback>> {
}
