/*
 * Concrete network result class whose payload is a List of CourseBrief.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.CourseBrief;

import java.util.List;

public class CourseBriefListNetworkResult extends GenericNetworkResult<List<CourseBrief>> {
}
