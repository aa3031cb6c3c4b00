/*
 * Tree node DTO: content is the node's own object and children are nested nodes. Because each node
 * extends the base DTO, every node carries its own messages.
 */
package com.telbetix.service.dto.tree;

import com.telbetix.service.dto.TelbetixDataStructureDTO;
import com.telbetix.service.dto.TelbetixObjectDTO;

import java.util.ArrayList;
import java.util.List;

public class TelbetixTreeNodeDTO extends TelbetixDataStructureDTO {

    private TelbetixObjectDTO content;
    /**
     * Starts empty, so a leaf needs no setter call; setChildren swaps in the given list itself.
     */
    private List<TelbetixTreeNodeDTO> children = new ArrayList<>();

    public TelbetixObjectDTO getContent() {
        return content;
    }

    public void setContent(TelbetixObjectDTO content) {
        this.content = content;
    }

    public List<TelbetixTreeNodeDTO> getChildren() {
        return children;
    }

    public void setChildren(List<TelbetixTreeNodeDTO> children) {
        this.children = children;
    }
}
