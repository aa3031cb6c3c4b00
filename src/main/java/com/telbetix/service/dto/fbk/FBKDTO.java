/*
 * DTO with no fields of its own beyond the inherited message list.
 */
package com.telbetix.service.dto.fbk;

import com.telbetix.service.dto.TelbetixDataStructureDTO;

public class FBKDTO extends TelbetixDataStructureDTO {
}
