/*
 * Converts a tree node and its whole subtree to DTOs and back by recursion. Each call converts the
 * node's content, then calls itself on every child in order, then copies the messages. The
 * recursion goes as deep as the tree, and the output keeps the same shape and child order as the
 * input.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.tree.TelbetixTreeNodeDTO;

import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.LinkedList;
import java.util.List;

public class TelbetixTreeNode2DTOConverter extends Telbetix2DTODataStructureConverter<TelbetixTreeNode,TelbetixTreeNodeDTO> {

    @Override
    public TelbetixTreeNodeDTO convert (TelbetixTreeNode telbetixTreeNode) {
        TelbetixTreeNodeDTO telbetixTreeNodeDTO = new TelbetixTreeNodeDTO();
        TelbetixObject2DTOConverter telbetixObject2DTOConverter = new TelbetixObject2DTOConverter();

        // A node without content is allowed; the DTO's content is then left unset instead of
        // passing null to the object converter.
        if(null != telbetixTreeNode.getContent()) {
            telbetixTreeNodeDTO.setContent(telbetixObject2DTOConverter.convert(telbetixTreeNode.getContent()));
        }

        List<TelbetixTreeNodeDTO> childrenDTO = new LinkedList<>();
        for(TelbetixTreeNode child : telbetixTreeNode.getChildren()) {
            childrenDTO.add(this.convert(child));
        }
        telbetixTreeNodeDTO.setChildren(childrenDTO);
        telbetixTreeNodeDTO.setMessages( convertMessages(telbetixTreeNode.getMessages()));
        return telbetixTreeNodeDTO;
    }

    @Override
    public TelbetixTreeNode convertBack (TelbetixTreeNodeDTO telbetixTreeNodeDTO) {
        TelbetixTreeNode telbetixTreeNode = new TelbetixTreeNode();
        TelbetixObject2DTOConverter telbetixObject2DTOConverter = new TelbetixObject2DTOConverter();

        if(null != telbetixTreeNodeDTO.getContent()) {
            telbetixTreeNode.setContent(telbetixObject2DTOConverter.convertBack(telbetixTreeNodeDTO.getContent()));
        }

        // Each child subtree is fully rebuilt by the recursive call before add attaches it to this
        // node.
        for(TelbetixTreeNodeDTO child : telbetixTreeNodeDTO.getChildren()) {
            telbetixTreeNode.add(this.convertBack(child));
        }
        telbetixTreeNode.setMessages( convertMessagesBack( telbetixTreeNodeDTO.getMessages()) );

        return telbetixTreeNode;
    }

}
