#!/usr/bin/env python3
"""The support libraries (28.0.0) and androidx define the same attrs, some with other formats, and Debian's
aapt 1 rejects a second definition. Keeps the first definition of each attr (in the order of the res dirs
given: the app, stubs, then androidx before the support libraries) and turns each later one into a reference.
usage: dedupe-attrs.py RESDIR... (the dirs before -- are only read)"""
import glob, os, sys
import xml.etree.ElementTree as ET

def defines(a):
    return 'format' in a.attrib or len(a) > 0

args = sys.argv[1:]
readonly = set(args[:args.index('--')]) if '--' in args else set()
seen = set()
for res in [a for a in args if a != '--']:
    files = sorted(glob.glob(os.path.join(res, 'values*', '*.xml')))
    local, todo = set(), []
    for f in files:
        try:
            root = ET.parse(f).getroot()
        except ET.ParseError:
            continue
        names = [a.get('name') for a in root.iter('attr') if defines(a) and not a.get('name', '').startswith('android:')]
        if any(n in seen for n in names):
            todo.append(f)
        local.update(names)
    for f in ([] if res in readonly else todo):
        tree = ET.parse(f)
        root = tree.getroot()
        for a in list(root.findall('attr')):
            if a.get('name') in seen:
                root.remove(a)
        for ds in root.findall('declare-styleable'):
            for a in ds.findall('attr'):
                if a.get('name') in seen:
                    a.attrib.pop('format', None)
                    for c in list(a):
                        a.remove(c)
        tree.write(f, encoding='utf-8', xml_declaration=True)
    seen |= local
