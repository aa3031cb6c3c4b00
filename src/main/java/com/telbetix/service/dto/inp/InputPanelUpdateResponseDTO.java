/*
 * Update response DTO with just the inherited message list.
 */
package com.telbetix.service.dto.inp;

import com.telbetix.service.dto.TelbetixDataStructureDTO;

public class InputPanelUpdateResponseDTO extends TelbetixDataStructureDTO {
}
