/*
 * Setup response DTO carrying only the inherited messages.
 */
package com.telbetix.service.dto.inp;

import com.telbetix.service.dto.TelbetixDataStructureDTO;

public class InputPanelSetupResponseDTO extends TelbetixDataStructureDTO {
}
