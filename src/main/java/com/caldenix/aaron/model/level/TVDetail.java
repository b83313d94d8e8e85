package com.caldenix.aaron.model.level;

/**
 * One section of the TV page's star list (c=school&m=star, the answer SuperStarList also reads): its
 * prefix (the section's title) and its stars.
 */
public class TVDetail extends SuperStarList.ListEntity {
}
